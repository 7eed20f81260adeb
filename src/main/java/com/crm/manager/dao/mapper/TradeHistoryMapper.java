package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.view.TradeHistoryView;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface TradeHistoryMapper {

    /**
     * Sums volume, storage and profit per login, symbol and cmd for trades closed in [startDate,
     * endDate). &lt; is the escaped < that <script> needs. The open end means a trade closing
     * exactly at midnight is counted in one day only.
     */
    @Select("<script><bind name=\"platformName\" value='platform.replace(\"`\", \"``\")'/>" +
            "select LOGIN,SYMBOL,CMD,SUM(VOLUME) VOLUME," +
            "SUM(`storage`) `storage`," +
            "SUM(PROFIT) PROFIT" +
            " from `trade_history_view_${platformName}` where close_time>=#{startDate} and close_time&lt;#{endDate} GROUP BY LOGIN,SYMBOL,CMD </script>")
    public List<TradeHistoryView> groupDailyInfoByCloseTimeBt(@Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("platform") String platform);


}
