/*
 * Spring Data repository for login special-calculation rows; it adds no queries to BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginSpecialCalcTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginSpecialCalcRepository extends BaseRepository<CustomLoginSpecialCalcTable> {
}
