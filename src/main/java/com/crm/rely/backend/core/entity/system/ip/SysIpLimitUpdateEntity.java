/*
 * Request to update an IP entry. The id must be non-null and the ip non-blank. It stands alone
 * rather than extending the add request, so it carries modify audit fields in place of add ones.
 */
package com.crm.rely.backend.core.entity.system.ip;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class SysIpLimitUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "ip_not_null")
    private String ip;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
