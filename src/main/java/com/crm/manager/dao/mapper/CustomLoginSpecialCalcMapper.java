/*
 * MyBatis mapper for special-calculation login rows. Two queries are inline SQL (fetch by id,
 * count by login), and the search pair returns a total and the matching rows from one list entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.special.CustomLoginSpecialCalcListEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginSpecialCalcTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface CustomLoginSpecialCalcMapper {

    /**
     * Returns the whole row for the id, or null when none matches.
     */
    @Select("select * from custom_login_special_calc where id=#{id}")
    CustomLoginSpecialCalcTable getOne(@Param("id") Long id);

    Integer countSearch(CustomLoginSpecialCalcListEntity listEntity);
    List<CustomLoginSpecialCalcTable> listSearch(CustomLoginSpecialCalcListEntity listEntity);

    /**
     * count(login) counts only rows whose login equals the argument. A result above zero means
     * that login already has a row. A null argument matches nothing under SQL comparison rules, so
     * it yields 0.
     */
    @Select("select count(login) from custom_login_special_calc where login=#{login}")
    Integer countByLogin(@Param("login") Long login);
}
