/*
 * Pages through KYC approval records as list DTOs from one search entity, and can also fetch one
 * record by id in the same DTO shape.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.custom.CustomKycApproveListDto;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycApproveSearchEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomKycApproveMapper {

    Integer countList(CustomKycApproveSearchEntity entity);

    List<CustomKycApproveListDto> pageList(CustomKycApproveSearchEntity entity);

    /**
     * Single-record lookup by id; MyBatis returns null when nothing matches.
     */
    CustomKycApproveListDto getKycApproveById(Long id);

}
