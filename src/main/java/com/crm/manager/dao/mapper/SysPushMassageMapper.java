/*
 * MyBatis mapper for push messages: countList and searchPageList share a page entity, so the total
 * and the page come from one filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.SysPushMassageTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysPushMassageMapper {
    public Integer countList(SysPushMassageSearchPageEntity searchEntity);

    public List<SysPushMassageTable> searchPageList(SysPushMassageSearchPageEntity searchEntity);

    /**
     * Takes a different search entity type than the paged pair, so its filter object is not
     * interchangeable with theirs.
     */
    public List<SysPushMassageTable> searchList(SysPushMassageSearchEntity searchEntity);

}
