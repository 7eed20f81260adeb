/*
 * MyBatis mapper for daily cooperation rows: it fetches one row by id as either a table or a view
 * object, updates a row by id, and runs one search whose list, count and totals all take the same
 * criteria entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateListEntity;
import com.crm.rely.backend.core.pojo.table.TwCooperateDailyTable;
import com.crm.rely.backend.core.pojo.view.TwCooperateDailyView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface TwCooperateDailyMapper {

    @Select("select * from tw_cooperate_daily where id=#{id}")
    TwCooperateDailyTable getOne(Long id);

    /**
     * Reads the same row as getOne, selected through the daily alias into the view type, and
     * returns null when no row has the id.
     */
    @Select("select daily.* from tw_cooperate_daily daily where daily.id=#{id}")
    TwCooperateDailyView getViewById(Long id);

    void updateById(TwCooperateDailyTable twCooperateDailyTable);

    List<TwCooperateDailyView> listSearch(TwCooperateListEntity twCooperateListEntity);

    /**
     * Pass the entity given to listSearch so the total matches the rows listed; sumSearch returns
     * its aggregates in a single view object.
     */
    Integer countSearch(TwCooperateListEntity twCooperateListEntity);

    TwCooperateDailyView sumSearch(TwCooperateListEntity twCooperateListEntity);

}
