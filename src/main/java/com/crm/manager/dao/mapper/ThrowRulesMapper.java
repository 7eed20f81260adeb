/*
 * Keeps throw rules in throw_rules: insert, delete and fetch by id, count by name, a full update
 * by id and a filtered search list.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.entity.thr.ThrowRulesSearchListEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRulesTable;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface ThrowRulesMapper {
    void save(ThrowRulesTable table);

    @Delete("delete from throw_rules where id=#{id}")
    void deleteById(@Param("id") Long id);

    @Select("select * from throw_rules where id=#{id}")
    ThrowRulesTable findById(@Param("id") Long id);

    /**
     * Counts rows with exactly this name; 0 means no rule uses it, so a duplicate name can be
     * detected before save or update.
     */
    @Select("select count(id) from throw_rules where name=#{name}")
    Integer countByName(@Param("name") String name);

    /**
     * Every listed column is set from the item, so a null field writes NULL. Columns here are
     * camelCase, such as modifyTime, unlike the snake_case add_time of the other throw tables. The
     * id is only matched, never changed.
     */
    @Update("update throw_rules set `name` = #{item.name},\n" +
            "            `throwLogin` = #{item.throwLogin},\n" +
            "            `platform` = #{item.platform},\n" +
            "            `cmd` = #{item.cmd},\n" +
            "            `volumeRate` = #{item.volumeRate},\n" +
            "            `symbols` = #{item.symbols},\n" +
            "            `suffix` = #{item.suffix},\n" +
            "            `modifyTime` = #{item.modifyTime},\n" +
            "            `modifyUser` = #{item.modifyUser},\n" +
            "            `modifyIp` = #{item.modifyIp},\n" +
            "            `note`= #{item.note}\n" +
            "            where id = #{item.id} ")
    void updateById(@Param("item") ThrowRulesTable table);

    List<ThrowRulesTable> searchList(ThrowRulesSearchListEntity entity);


}
