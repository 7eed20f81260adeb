/*
 * Holds an email String, its reason and the add time.
 */
package com.crm.rely.backend.core.dto.system.email.unsubscribe;

import java.util.Date;

import lombok.Data;

@Data
public class SysEmailUnsubscribeSearchDto {
    private Long id;
    private String email;
    private String reason;
    private Date addTime;
}
