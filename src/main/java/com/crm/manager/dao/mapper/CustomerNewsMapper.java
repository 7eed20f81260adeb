/*
 * MyBatis mapper for custom news as view rows: searchPageList returns one page and searchPageCount
 * the total, both for the same search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.news.CustomNewsSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomNewsView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomerNewsMapper {

    public List<CustomNewsView> searchPageList(CustomNewsSearchEntity searchEntity);

    public Integer searchPageCount(CustomNewsSearchEntity searchEntity);
}
