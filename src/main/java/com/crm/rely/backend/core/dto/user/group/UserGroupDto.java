/*
 * Serializable id and name pair; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.user.group;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserGroupDto implements Serializable {
    private Long id;
    private String name;
}
