package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.entity.vaultody.vaults.VaultTransactionsSearchEntity;
import com.crm.rely.backend.model.pojo.table.TransactionItemTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description Vaultody 交易
 */
@Mapper
public interface TransactionItemMapper {

    /**
     * 查询 vault交易列表 数量
     *
     * @param entity
     */
    Integer countList(VaultTransactionsSearchEntity entity);

    /**
     * 查询 vault交易列表
     *
     * @param entity
     */
    List<TransactionItemTable> pageList(VaultTransactionsSearchEntity entity);


}
