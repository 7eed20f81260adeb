/*
 * Maintains the sales login table. Inline SQL handles lookup, insert, update and delete by id or
 * login, while countSearch and listSearch page through rows by a search entity. save writes login,
 * ib_no, add_time and note but no id, so the table supplies the id. update rewrites login, ib_no,
 * modify_time and note for the given id and leaves add_time unchanged.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sys.SysSalesLoginSearchListEntity;
import com.crm.rely.backend.core.pojo.table.SysSalesLoginTable;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

/**
 * Every inline query names sys_sales_login directly, so renaming a column means editing these
 * annotation strings.
 */
@Component
@Mapper
public interface SysSalesLoginMapper {

    /**
     * 根据id查询详情
     */
    @Select("select * from sys_sales_login where id=#{id}")
    SysSalesLoginTable findById(Long id);
    /**
     * 保存
     */
    @Insert("insert into sys_sales_login(login,ib_no,add_time,note) values(#{login},#{ibNo},#{addTime},#{note})")
    void save(SysSalesLoginTable sysSalesLoginTable);
    /**
     * 修改
     */
    @Update("update sys_sales_login set login=#{login},ib_no=#{ibNo},modify_time=#{modifyTime},note=#{note} where id=#{id}")
    void update(SysSalesLoginTable sysSalesLoginTable);
    /**
     * 删除
     */
    @Delete("delete from sys_sales_login where id=#{id}")
    void removeById(Long id);
    /**
     * 总条目数
     */
    Integer countSearch(SysSalesLoginSearchListEntity searchListEntity);
    /**
     * 搜索结果
     */
    List<SysSalesLoginTable> listSearch(SysSalesLoginSearchListEntity searchListEntity);
    /**
     * 根据登录名查询
     */
    @Select("select * from sys_sales_login where login = #{login}")
    SysSalesLoginTable findByLogin(Long login);

}
