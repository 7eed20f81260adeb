/*
 * Carries just an id and an Integer status; both may be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardNumberUpdateEntity {
    private Long id;
    private Integer status;
}
