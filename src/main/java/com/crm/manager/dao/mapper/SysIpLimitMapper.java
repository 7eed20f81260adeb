package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.ip.SysIpLimitSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysIpLimitTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @Description ip网段 映射
 */
@Repository
public interface SysIpLimitMapper {

    /**
     * 加载ip地址 数量
     *
     * @param searchEntity
     * @return
     */
    Integer countList(SysIpLimitSearchEntity searchEntity);

    /**
     * 加载ip地址 分页
     *
     * @param searchEntity
     * @return
     */
    List<SysIpLimitTable> pageList(SysIpLimitSearchEntity searchEntity);
}
