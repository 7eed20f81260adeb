/*
 * Carries an id, an Integer approveStatus and approveDescCn text, none required.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalOrderApproveEntity {
    private Long id;
    private Integer approveStatus;
    private String approveDescCn;
}
