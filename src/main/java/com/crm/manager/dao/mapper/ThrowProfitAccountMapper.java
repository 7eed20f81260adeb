/*
 * Persists per-account throw profit rows keyed by login and tp_id: it inserts one row, deletes by
 * that pair, or loads the whole table.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.table.ThrowProfitAccountTable;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface ThrowProfitAccountMapper {
    /**
     * No id column is written, and every listed column takes the item's value as is, including
     * null.
     */
    @Insert("INSERT INTO `throw_profit_account` (`login`, `platform`, `rate`, `status`, `del_flag`, `tp_id`, `win`, `loss`, `profit`, `balance`, `equity`, `credit`,`tr_id` ,`add_time`) VALUES (#{item.login}, #{item.platform}, #{item.rate}, #{item.status}, #{item.delFlag}, #{item.tpId}, #{item.win}, #{item.loss}, #{item.profit}, #{item.balance}, #{item.equity}, #{item.credit}, #{item.trId}, #{item.addTime})")
    void save(@Param("item") ThrowProfitAccountTable item);

    @Delete("delete from throw_profit_account where login=#{login} and tp_id=#{tpId}")
    void removeByLoginAndTpId(@Param("login") Long login,@Param("tpId") Long tpId);

    /**
     * Returns every row, with no filter on status or del_flag.
     */
    @Select("select * from throw_profit_account")
    List<ThrowProfitAccountTable> findAll();
}
