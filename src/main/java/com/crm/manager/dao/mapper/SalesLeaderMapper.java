/*
 * Pages through sales leader views by search entity, and lists leader views for one sales number
 * through a separately named query.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesLeaderSearchEntity;
import com.crm.rely.backend.core.pojo.view.SalesLeaderListview;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SalesLeaderMapper {

    Integer countList(SalesLeaderSearchEntity entity);

    List<SalesLeaderListview> pageList(SalesLeaderSearchEntity entity);

    List<SalesLeaderListview> searchExtraIbNo(@Param("salesNo") String salesNo );
}
