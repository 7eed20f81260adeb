/*
 * Holds four unconstrained fields; even id has no validation, so it may be null.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager;

import lombok.Data;

@Data
public class CustomActivityExceptionalManagerUpdateEntity {
    private Long id;
    private Long reasonId;
    private String remark;
    private Integer status;
}
