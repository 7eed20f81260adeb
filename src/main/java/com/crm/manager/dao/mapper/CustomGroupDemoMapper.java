/*
 * MyBatis mapper for demo custom groups as view rows: getList and countList share one list entity
 * for paging, and getOne loads a single demo group by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoListEntity;
import com.crm.rely.backend.core.pojo.view.CustomGroupDemoView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupDemoMapper {

    public CustomGroupDemoView getOne(Long id);

    public List<CustomGroupDemoView> getList(CustomGroupDemoListEntity listEntity);

    public Integer countList(CustomGroupDemoListEntity listEntity);
}
