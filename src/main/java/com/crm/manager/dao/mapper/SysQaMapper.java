package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.qa.SysQaSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.SysQaTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 运营QA回答表数据库访问接口
 */
@Repository
public interface SysQaMapper {

    /**
     * 运营QA问题管理总条数 Count
     */
    Integer countList(SysQaSearchPageEntity searchEntity);

    /**
     *运营QA问题管理参数查询 List
     */
    List<SysQaTable> pageList(SysQaSearchPageEntity searchEntity);
}
