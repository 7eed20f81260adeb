/*
 * MyBatis mapper for comments on custom allocation roster entries: selectList returns the matching
 * rows and selectCount their total, both from one search entity. selectCount returns a primitive
 * int, so a null result makes MyBatis throw instead of returning null.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.allocation.roster.comment.CustomAllocationRosterCommentSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterCommentTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomAllocationRosterCommentMapper {

    public List<CustomAllocationRosterCommentTable> selectList(CustomAllocationRosterCommentSearchEntity searchEntity);

    public int selectCount(CustomAllocationRosterCommentSearchEntity searchEntity);
}
