/*
 * Spring Data repository for CustomOperateRecordTable rows; it adds no queries to BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomOperateRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomOpreateRecordRepository extends BaseRepository<CustomOperateRecordTable> {

}
