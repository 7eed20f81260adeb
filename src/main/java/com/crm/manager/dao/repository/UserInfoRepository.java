package com.crm.manager.dao.repository;

import com.crm.rely.backend.dao.repository.BaseRepository;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * Only findFirstById takes a lock.
 */
@Repository
public interface UserInfoRepository extends BaseRepository<UserInfoTable> {

    /**
     * 根据用户名和密码查询
     * @param username 用户名
     * @param password 密码
     * @return 管理员信息
     */
    UserInfoTable findFirstByUsernameAndPassword(String username, String password);

    /**
     * 根据邮箱获取
     * @param email 邮箱
     */
    UserInfoTable getFirstByEmailNotNullAndEmail(String email);

    /**
     * 根据id查询
     * @param id id
     * @return 管理员
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserInfoTable findFirstById(Long id);

    /**
     * 根据用户名判断是否存在
     * @param username 用户名
     * @return true或false
     */
    boolean existsByUsername(String username);

    /**
     * 根据邮箱判断是否存在
     * @param email 邮箱
     * @return true或false
     */
    boolean existsByEmail(String email);

    /**
     * Unlocked read of the same row that findFirstById locks. Returns null if the id is absent.
     */
    UserInfoTable getFirstById(Long id);

    /**
     * Returns null for an unknown username. If several rows share it, only the first is returned.
     */
    UserInfoTable getFirstByUsername(String username);

    UserInfoTable findFirstByIbNo(String ibNo);
    UserInfoTable getFirstByCId(Long cId);
}
