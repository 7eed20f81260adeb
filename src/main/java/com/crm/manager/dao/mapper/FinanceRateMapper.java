/*
 * MyBatis mapper for finance rates: countList and pageList page through rows matching one search
 * entity. searchList takes the same entity type for a separate list query.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.finance.rate.FinanceRateSearchListEntity;
import com.crm.rely.backend.core.pojo.table.FinanceRateTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface FinanceRateMapper {

    public Integer countList(FinanceRateSearchListEntity searchEntity);

    public List<FinanceRateTable> pageList(FinanceRateSearchListEntity searchEntity);

    List<FinanceRateTable> searchList(FinanceRateSearchListEntity rateEntity);
}
