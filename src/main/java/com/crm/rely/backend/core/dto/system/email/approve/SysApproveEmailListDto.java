/*
 * Holds an email String with a remark.
 */
package com.crm.rely.backend.core.dto.system.email.approve;

import lombok.Data;


@Data
public class SysApproveEmailListDto {
    private Long id;
    private String email;
    private String remark;
}
