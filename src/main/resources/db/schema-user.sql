CREATE TABLE IF NOT EXISTS sys_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(128) NOT NULL,
    name VARCHAR(255),
    value TEXT,
    remark VARCHAR(512),
    pwd VARCHAR(64),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    UNIQUE KEY uk_sys_config_code (code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_entry (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    serial VARCHAR(64),
    hare_id BIGINT,
    entry_name VARCHAR(255),
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    english_name VARCHAR(255),
    gender INT,
    birthday VARCHAR(32),
    nationality VARCHAR(64),
    country VARCHAR(64),
    email VARCHAR(255),
    google_email VARCHAR(255),
    google_password VARCHAR(255),
    calling_code VARCHAR(16),
    phone_numbe VARCHAR(64),
    emergency_contact_name VARCHAR(255),
    emergency_contact_phone_numbe VARCHAR(64),
    salary_platform VARCHAR(64),
    login VARCHAR(64),
    bank_name VARCHAR(255),
    bank_code VARCHAR(64),
    bank_account_number VARCHAR(128),
    account_holders_name VARCHAR(255),
    card_type VARCHAR(64),
    entry_file VARCHAR(1024),
    applicant_id VARCHAR(255),
    referral_code VARCHAR(16),
    link_url VARCHAR(1024),
    entry_status INT,
    manage_status INT,
    verify_status INT,
    entry_desc VARCHAR(1024),
    salary DECIMAL(20, 2),
    entry_date DATETIME,
    audit_time DATETIME,
    user_id BIGINT,
    user_name VARCHAR(255),
    user_ib_no VARCHAR(64),
    role_id BIGINT,
    pid BIGINT,
    sales_type INT,
    leader_id BIGINT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_user_entry_serial (serial)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_google_email (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    google_id VARCHAR(64),
    google_email VARCHAR(255),
    google_password VARCHAR(255),
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    calling_code VARCHAR(16),
    extra_phone VARCHAR(64),
    extra_email VARCHAR(255),
    creation_time VARCHAR(32),
    last_login_time VARCHAR(32),
    del_flag INT,
    remark VARCHAR(1024),
    KEY idx_user_google_email_google_id (google_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_hire (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    hire_name VARCHAR(255),
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    email VARCHAR(255),
    calling_code VARCHAR(16),
    phone_numbe VARCHAR(64),
    hire_file VARCHAR(1024),
    referral_code VARCHAR(16),
    hire_status INT,
    hire_desc VARCHAR(1024),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_referral (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    referral_user_id BIGINT,
    referral_name VARCHAR(255),
    email VARCHAR(255),
    referral_code VARCHAR(16),
    referral_num INT,
    referral_success_num INT,
    add_time DATETIME,
    UNIQUE KEY uk_user_referral_code (referral_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_system_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sys_code VARCHAR(64),
    sys_name VARCHAR(255),
    sys_url VARCHAR(1024),
    sys_request VARCHAR(1024),
    sys_secret_key VARCHAR(255),
    sys_type INT,
    valid INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_resign (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    user_name VARCHAR(255),
    resign_date DATETIME,
    resign_reason VARCHAR(1024),
    manage_status INT,
    manage_desc VARCHAR(1024),
    audit_time DATETIME,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
