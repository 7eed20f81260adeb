/*
 * Removes remittance exclusion rows either for a list of users or for one user's rows that carry a
 * login.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysRemitExcludeCidTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysRemitExcludeCidRepository extends BaseRepository<SysRemitExcludeCidTable> {

    void deleteAllByUserIdIn(List<Long> ids);

    /**
     * Rows of that user whose login is null are kept; only rows with a login are removed.
     */
    void deleteByUserIdAndLoginIsNotNull(Long userId);
}
