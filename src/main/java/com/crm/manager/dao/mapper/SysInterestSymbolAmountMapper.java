package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.SysInterestSymbolAmountTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 *Mapper -交易品种手续费配置
 */
@Repository
public interface SysInterestSymbolAmountMapper {

    /**
     * 根据条件 查询交易品种手续费配置总数
     * @param sysInterestSymbolAmountSearchPageEntity 实体
     * @return 总数
     */
    Integer countList(SysInterestSymbolAmountSearchPageEntity sysInterestSymbolAmountSearchPageEntity);

    /**
     * 分页查询交易品种手续费配置列表
     * @param sysInterestSymbolAmountSearchPageEntity 入参
     * @return 交易品种手续费配置列表
     */
    List<SysInterestSymbolAmountTable> pageList(SysInterestSymbolAmountSearchPageEntity sysInterestSymbolAmountSearchPageEntity);
}
