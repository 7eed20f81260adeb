/*
 * Reads custom activity application views: a total and one page for the same search filter, or one
 * record by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplySearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomActivityApplyView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomActivityApplyMapper {
    /**
     * Pass the same filter object given to pageList so the total agrees with the pages.
     */
    Integer countList(CustomActivityApplySearchEntity entity);

    List<CustomActivityApplyView> pageList(CustomActivityApplySearchEntity entity);

    CustomActivityApplyView searchSingle(Long id);
}
