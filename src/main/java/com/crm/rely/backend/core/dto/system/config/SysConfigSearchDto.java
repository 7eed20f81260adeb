/*
 * Holds a config entry's code, name, value and remark; it implements Serializable, and each field
 * type is serializable too.
 */
package com.crm.rely.backend.core.dto.system.config;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class SysConfigSearchDto implements Serializable {
    private Long id;
    private String code;
    private String name;
    private String value;
    private String remark;
    private Date modifyTime;
}
