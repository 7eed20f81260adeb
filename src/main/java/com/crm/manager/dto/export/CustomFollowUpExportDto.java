/*
 * Follow-up summary per customer: CID, name, email, follow-up count and last follow-up time.
 */
package com.crm.manager.dto.export;

import lombok.Data;

import java.util.Date;

@Data
public class CustomFollowUpExportDto {
    private Long CID;
    private String name;
    private String email;
    private Integer followNumber;
    private Date lastFollowTime;
}
