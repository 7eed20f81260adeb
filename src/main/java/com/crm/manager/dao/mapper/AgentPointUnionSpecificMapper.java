/*
 * MyBatis mapper over a view type: one list entity feeds a total count and the matching rows, and
 * a single view can be fetched by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificListEntity;
import com.crm.rely.backend.core.pojo.view.AgentPointUnionSpecificView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface AgentPointUnionSpecificMapper {

    Integer countSearch(AgentPointUnionSpecificListEntity listEntity);
    List<AgentPointUnionSpecificView> listSearch(AgentPointUnionSpecificListEntity listEntity);

    /**
     * Looks up one view by primary key; MyBatis returns null when no row matches.
     */
    AgentPointUnionSpecificView getViewById(Long id);

}
