package com.crm.rely.backend.core.dto.user.info;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * One login of a custom, as CUSTOM-SERVICE keeps it.
 */
@Data
public class CustomLoginHistoryDto implements Serializable {
    private Long id;
    private Long customId;
    private String loginIp;
    private Date loginTime;
    private String address;
}
