/*
 * Paged search filter for login types by agentId, name, loginType, comPoint and hide. The agentId
 * filter has no matching field in the add request.
 */
package com.crm.rely.backend.core.entity.system.logintype;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysLoginTypeSearchEntity extends BasePageEntity {
    private Long agentId;
    private String name;
    private String loginType;
    private Integer comPoint;
    private Integer hide;
}
