package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysApproveEmailTable;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Approval email data layer. findEmailStr binds the array as emails and returns one string, not a
 * list. findByEmail fails if more than one row matches.
 */
@Repository
public interface SysApproveEmailMapper {

    /**
     * 根据条件 查询列表总数
     * @param sysApproveEmailSearchEntity 实体
     */
    Integer countList(SysApproveEmailSearchEntity sysApproveEmailSearchEntity);

    /**
     * 分页查询列表
     * @param sysApproveEmailSearchEntity 实体
     */
    List<SysApproveEmailTable> pageList(SysApproveEmailSearchEntity sysApproveEmailSearchEntity);

    /**
     * 获取最后一条邮箱
     * @param emails 邮箱列表
     * @return 字符串邮箱
     */
    String findEmailStr(@Param("emails") String[] emails);

    /**
     * 邮箱查询
     * @param email 邮箱
     * @return 实体
     */
    SysApproveEmailTable findByEmail(@Param("email") String email);
}
