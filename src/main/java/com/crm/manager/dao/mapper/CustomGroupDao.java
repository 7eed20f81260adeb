/*
 * MyBatis mapper for custom groups as view rows: getList and countList share one list entity for
 * paging, and getOne loads a single group by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.group.CustomGroupListEntity;
import com.crm.rely.backend.core.pojo.view.CustomGroupView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupDao {

    public CustomGroupView getOne(Long id);

    public List<CustomGroupView> getList(CustomGroupListEntity listEntity);

    public Integer countList(CustomGroupListEntity listEntity);
}
