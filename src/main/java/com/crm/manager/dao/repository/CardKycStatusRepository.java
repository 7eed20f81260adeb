/*
 * Spring Data repository for card KYC status rows; it declares no queries beyond those of
 * BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.ucard.CardKycStatusTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CardKycStatusRepository extends BaseRepository<CardKycStatusTable> {
}
