/*
 * Lombok @Data pair of an agentId and an Integer hide flag, with no validation.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

@Data
public class CustomInfoUpdateHideEntity {
    private Long agentId;
    private Integer hide;
}
