/*
 * Paged search over user information: countList and pageList take the same criteria object, so the
 * total and each page come from one filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.user.information.UserInformationAllReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationSearchPageEntity;
import com.crm.rely.backend.core.pojo.view.UserInformationView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserInformationMapper {

    Integer countList(UserInformationSearchPageEntity userInformationSearchPageEntity);

    List<UserInformationView> pageList(UserInformationSearchPageEntity userInformationSearchPageEntity);

    /**
     * Takes the all-read criteria object and returns bare identifiers rather than full views.
     */
    List<Long> getNotReadAndLangWebInformationIds(UserInformationAllReadEntity userInformationSearchPageEntity);

}
