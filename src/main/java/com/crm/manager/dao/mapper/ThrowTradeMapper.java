/*
 * MyBatis mapper that reads positions for one symbol from the MT4 and MT5 position views combined.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * Reads of the trading platforms' tables for the throw jobs.
 */
@Repository
public interface ThrowTradeMapper {

    /**
     * Returns rows whose order is above oldId, ascending, so passing the largest order already
     * handled yields only newer rows; order is backquoted because it is an SQL keyword.
     */
    @Select("SELECT * FROM (SELECT * FROM trade_position_view_MT4 UNION ALL SELECT * FROM trade_position_view_MT5) p"
            + " WHERE p.`order` > #{oldId} AND p.symbol = #{symbol} ORDER BY p.`order`")
    List<TradePositionView> findNewPositions(@Param("oldId") Long oldId, @Param("symbol") String symbol);
}
