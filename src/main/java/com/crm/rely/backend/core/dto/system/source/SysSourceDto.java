/*
 * Holds a source's name and code with an Integer number and remark.
 */
package com.crm.rely.backend.core.dto.system.source;

import lombok.Data;


@Data
public class SysSourceDto {
    private Long id;
    private String name;
    private String code;
    private Integer number;
    private String remark;
}
