/*
 * Holds a name, email and remark String entry.
 */
package com.crm.rely.backend.core.dto.system.google;

import lombok.Data;


@Data
public class SysGoogleGroupEmailListDto {
    private Long id;
    private String name;
    private String email;
    private String remark;
}
