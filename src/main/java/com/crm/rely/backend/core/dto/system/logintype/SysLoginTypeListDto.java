/*
 * Holds one loginType String with name, Integer comPoint and hide, and remark.
 */
package com.crm.rely.backend.core.dto.system.logintype;

import lombok.Data;


@Data
public class SysLoginTypeListDto {
    private Long id;
    private String name;
    private String loginType;
    private Integer comPoint;
    private Integer hide;
    private String remark;
}
