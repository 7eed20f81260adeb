/*
 * MyBatis mapper for banks: countList returns the total and pageList one page of table rows for
 * the same search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.bank.SysBankSearchListEntity;
import com.crm.rely.backend.core.pojo.table.SysBankTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysBankMapper {

    public Integer countList(SysBankSearchListEntity searchEntity);

    public List<SysBankTable> pageList(SysBankSearchListEntity searchEntity);
}
