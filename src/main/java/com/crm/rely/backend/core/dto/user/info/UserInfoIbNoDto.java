/*
 * Holds an id, ibNo, name and email; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.info;

import lombok.Data;

@Data
public class UserInfoIbNoDto {
    private Long id;
    private String ibNo;
    private String name;
    private String email;
}
