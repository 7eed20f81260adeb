/*
 * Loads the positions of one login in two ways. One reads a per-platform position view chosen by
 * platform name; the others are separate MT4 and MT5 lookups keyed by login alone.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface TradePositionMapper {
    /**
     * Backticks inside platform are doubled before it names the view, and order is quoted because
     * it is an SQL keyword; rows match on login only within that view.
     */
    @Select("<script><bind name=\"platformName\" value='platform.replace(\"`\", \"``\")'/>" +
            "select trade.`order` `order`,trade.login,\n" +
            "        trade.symbol,trade.cmd,trade.volume,\n" +
            "        trade.open_time,trade.open_price,\n" +
            "        trade.sl,trade.tp,\n" +
            "        trade.profit,trade.storage,\n" +
            "        trade.commission,\n" +
            "        trade.platform\n" +
            "        from `trade_position_view_${platformName}` trade where login =#{login}</script>")
    List<TradePositionView> findByLoginAndPlatform(@Param("login") Long login, @Param("platform") String platform);


    List<TradePositionView> findMT4ByLogin(@Param("login") Long login);
    List<TradePositionView> findMT5ByLogin(@Param("login") Long login);
}
