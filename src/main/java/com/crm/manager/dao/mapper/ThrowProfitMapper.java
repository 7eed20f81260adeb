/*
 * Reads and writes throw_profit rows by id: an insert, a single fetch, a full list in id order and
 * an update of the editable fields.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.pojo.table.ThrowProfitTable;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface ThrowProfitMapper {
    /**
     * MyBatis returns null when no row has the id.
     */
    @Select("select * from throw_profit where id=#{id}")
    ThrowProfitTable getById(@Param("id") Long id);

    @Insert("insert into throw_profit(rate,profit,type,add_time,add_user,add_ip,`note`) values(#{item.rate},#{item.profit},#{item.type},#{item.addTime},#{item.addUser},#{item.addIp},#{item.note})")
    void save(@Param("item") ThrowProfitTable table);

    @Select("select * from throw_profit order by id asc")
    List<ThrowProfitTable> getAll();

    /**
     * Overwrites rate, profit, type, note and the modify_* audit columns; the add_* columns set by
     * save are left as they were.
     */
    @Update("update throw_profit set rate=#{item.rate},profit=#{item.profit},type=#{item.type},modify_time=#{item.modifyTime},modify_user=#{item.modifyUser},modify_ip=#{item.modifyIp},note=#{item.note} where id=#{item.id}")
    void updateById(@Param("item") ThrowProfitTable table);
}
