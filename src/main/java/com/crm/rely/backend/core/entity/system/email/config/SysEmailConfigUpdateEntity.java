/*
 * Update request with exactly the add request's fields, including the optional id from the base
 * type.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;


@Data
public class SysEmailConfigUpdateEntity extends SysEmailConfigAddEntity {
}
