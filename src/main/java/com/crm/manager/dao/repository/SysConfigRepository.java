package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * The findFirst and findAll variants lock rows for writing and need an open transaction. The get
 * variants read without locking and suit plain lookups.
 */
@Repository
public interface SysConfigRepository extends BaseRepository<SysConfigTable> {

    /**
     * 根据编号查询系统配置信息集合
     * @param code 编号
     * @return 系统配置信息集合
     */
    List<SysConfigTable> getByCodeIn(List<String> code);

    /**
     * 获取配置信息
     * @param code 编号
     * @return 配置信息
     */
    SysConfigTable getByCode(String code);

    /**
     * @Description 获取全部数据
     **/
    List<SysConfigTable> getAllByIdIsNotNull();

    /**
     * 获取配置信息
     * @param id id
     * @param code 编号
     * @return 配置信息
     */
    SysConfigTable getByIdAndCode(Long id, String code);

    /**
     * Returns null when the code is absent. Use this form before changing a row so that concurrent
     * updates wait.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysConfigTable findFirstByCode(String code);

    /**
     * @Description 批量查询更新
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysConfigTable> findAllByCodeIn(List<String> codeList);

    /**
     * @Description 获取配置信息
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysConfigTable findFirstByIdAndCode(Long id, String code);

    /**
     * @Description 根据key查询值是否存在
     **/
    boolean existsByCode(String code);
}
