/*
 * Requires only the id; resignDate, resignReason, manageStatus and manageDesc may each be null,
 * unlike the required resignDate of UserResignAddEntity.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class UserResignUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Date resignDate;
    private String resignReason;
    private Integer manageStatus;
    private String manageDesc;
}
