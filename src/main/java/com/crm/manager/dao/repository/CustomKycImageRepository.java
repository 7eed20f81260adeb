/*
 * Queries KYC image rows by external user id, either all of them or one of a given type.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomKycImageTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

public interface CustomKycImageRepository extends BaseRepository<CustomKycImageTable> {

    List<CustomKycImageTable> findByExternalUserId(String externalUserId);

    /**
     * Returns a single row, so more than one image of that type for the user raises an exception,
     * and none returns null.
     */
    CustomKycImageTable findByExternalUserIdAndType(String externalUserId, Integer type);


}
