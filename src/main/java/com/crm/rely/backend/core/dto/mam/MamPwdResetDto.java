/*
 * Lombok @Data row of a request for a login under a mamListId, with a status and the time it was
 * added.
 */
package com.crm.rely.backend.core.dto.mam;

import java.util.Date;

import lombok.Data;

@Data
public class MamPwdResetDto {
    private Long id;
    private Long mamListId;
    private Long login;
    private Integer status;
    private Date addTime;
}
