/*
 * Holds a mail record row with a users String, templateName, title, Integer status and add time.
 */
package com.crm.rely.backend.core.dto.system.email.record;

import lombok.Data;

import java.util.Date;

@Data
public class SysEmailRecordSearchDto {
    private Long id;
    private String users;
    private String templateName;
    private String title;
    private Integer status;
    private Date addTime;
}
